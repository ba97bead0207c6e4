/*
 * Runs the business rules for employee tasks on top of the Mongo repository. Creation stamps the
 * creation time, and update merges the non-empty request fields into the stored task. When the
 * stored task then has both a start and an end time, update also records the time spent between
 * them. The lookups either pass straight through or return null for an unknown id.
 */
package com.obnevio.hackfest.workforcetracking.service;

import com.obnevio.hackfest.workforcetracking.model.EmployeeTask;
import com.obnevio.hackfest.workforcetracking.repository.EmployeeTaskRepository;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;

@Service
public class EmployeeTaskService {

    private final EmployeeTaskRepository employeeTaskRepository;

    public EmployeeTaskService(EmployeeTaskRepository employeeTaskRepository) {
        this.employeeTaskRepository = employeeTaskRepository;
    }

    public EmployeeTask save(EmployeeTask employeeTask) {
        // Uses the server's local clock in pattern yyyy-MM-dd HH:mm, which differs from the
        // dd-MM-yyyy HH:mm pattern that update expects for start and end times; any client-sent
        // creation date is overwritten.
        String date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        employeeTask.setTaskCreatedDate(date);
        return employeeTaskRepository.save(employeeTask);
    }

    public List<EmployeeTask> findAll(){
        return employeeTaskRepository.findAll();
    }

    public EmployeeTask findByTaskId(String taskId){
        // Returns null rather than throwing when no task has this id.
        return employeeTaskRepository.findById(taskId).orElse(null);
    }

    public List<EmployeeTask> taskFilter(EmployeeTask employeeTask) {
        // Non-null properties of the probe become equality conditions; a probe with every property
        // null matches all tasks.
        Example<EmployeeTask> employeeTaskExample = Example.of(employeeTask);
        return employeeTaskRepository.findAll(employeeTaskExample);
    }

    /**
     * Both checks throw before anything is written. Each string field is copied only when non-null
     * and non-empty, so a blank value leaves the stored field unchanged and a field can't be
     * cleared through this method.
     */
    public EmployeeTask update(EmployeeTask employeeTask) {
        if (employeeTask.getId() == null) {
            throw new IllegalArgumentException("Employee task id is required");
        }
        Optional<EmployeeTask> optionalEmployeeTask = employeeTaskRepository.findById(employeeTask.getId());
        if(optionalEmployeeTask.isEmpty()) {
            throw new IllegalArgumentException("Employee task id not found");
        }
        EmployeeTask task = optionalEmployeeTask.get();
        if(employeeTask.getDescription() != null && !employeeTask.getDescription().isEmpty()) {
            task.setDescription(employeeTask.getDescription());
        }
        if(employeeTask.getAssignedToEmployeeId() != null && !employeeTask.getAssignedToEmployeeId().equals("")) {
            task.setAssignedToEmployeeId(employeeTask.getAssignedToEmployeeId());
        }
        if(employeeTask.getName() != null && !employeeTask.getName().equals("")) {
            task.setName(employeeTask.getName());
        }
        if(employeeTask.getStatus() != null && !employeeTask.getStatus().equals("")) {
            task.setStatus(employeeTask.getStatus());
        }
        if(employeeTask.getStartTime() != null && !employeeTask.getStartTime().equals("")) {
            task.setStartTime(employeeTask.getStartTime());
        }
        if(employeeTask.getEndTime() != null && !employeeTask.getEndTime().equals("")) {
            task.setEndTime(employeeTask.getEndTime());
        }

        // Uses the merged values, so sending only an end time combines it with the stored start
        // time. Both must match dd-MM-yyyy HH:mm, or parsing throws DateTimeParseException and
        // nothing is saved.
        if (task.getStartTime() != null && task.getEndTime() != null) {
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");
            LocalDateTime startTime = LocalDateTime.parse(task.getStartTime(), formatter);
            LocalDateTime endTime = LocalDateTime.parse(task.getEndTime(), formatter);

            // Example: 09:15 to 11:05 on the same day is 110 minutes; toHours gives 1 and 110 % 60
            // gives 50, so "1 hours and 50 minutes". Whole days fold into hours (26 hours stays
            // 26), and an end before the start gives negatives: -90 minutes becomes "-1 hours and
            // -30 minutes".
            Duration duration = Duration.between(startTime, endTime);
            long totalHours = duration.toHours();
            long totalMinutes = duration.toMinutes() % 60;
            String spendTime = totalHours + " hours and " + totalMinutes + " minutes";

            task.setTimeSpend(spendTime);
        }

        // Saves the merged stored task, not the request object, so fields the request left empty
        // keep their stored values.
        return employeeTaskRepository.save(task);
    }


    public void delete(String taskId) {
        employeeTaskRepository.deleteById(taskId);
    }

    public List<EmployeeTask> findAllByEmployeeId(String employeeId) {
        // Returns an empty list when the employee has no assigned tasks.
        return employeeTaskRepository.findByAssignedToEmployeeId(employeeId);
    }

}
