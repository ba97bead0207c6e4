/*
 * Gives MongoDB storage for EmployeeTask documents keyed by String id, plus a lookup of tasks by
 * assigned employee.
 */
package com.obnevio.hackfest.workforcetracking.repository;

import com.obnevio.hackfest.workforcetracking.model.EmployeeTask;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface EmployeeTaskRepository extends MongoRepository<EmployeeTask,String> {
    /**
     * The query is derived from the method name and matches the assignedToEmployeeId property
     * exactly.
     */
    List<EmployeeTask> findByAssignedToEmployeeId(String employeeId);
}
