/*
 * Serves REST endpoints under /api/v1/task for creating, updating and reading employee tasks,
 * allowing cross-origin calls from one local origin. Each handler passes straight to
 * EmployeeTaskService and wraps the result in a ResponseEntity: 201 for creation, 200 otherwise.
 * Both service fields are filled by constructor injection with an EmployeeTaskService bean;
 * findAllByEmployeeId goes through employeeTaskService and the other handlers go through
 * taskService.
 */
package com.obnevio.hackfest.workforcetracking.controller;

import com.obnevio.hackfest.workforcetracking.model.EmployeeTask;
import com.obnevio.hackfest.workforcetracking.service.EmployeeTaskService;

import jakarta.validation.Valid;

import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1/task")
@CrossOrigin("http://localhost:5173/")
public class TaskController {
    /**
     * Not final, unlike employeeTaskService, but only assigned in the constructor.
     */
    private EmployeeTaskService taskService;
    private final EmployeeTaskService employeeTaskService;


    public TaskController(EmployeeTaskService taskService, EmployeeTaskService employeeTaskService) {
        this.taskService = taskService;
        this.employeeTaskService = employeeTaskService;
    }

    @PostMapping
    public ResponseEntity<?> saveTask(@Valid @RequestBody EmployeeTask employeeTask) {
        EmployeeTask saveTask = taskService.save(employeeTask);
        return new ResponseEntity<>(saveTask, HttpStatus.CREATED);
    }

    /**
     * Unlike POST, the body is not validated; update merges the sent fields into the stored task
     * and computes the time spent.
     */
    @PutMapping
    public ResponseEntity<?> updateTask(@RequestBody EmployeeTask employeeTask) {
        EmployeeTask saveTask = taskService.update(employeeTask);
        return new ResponseEntity<>(saveTask, HttpStatus.OK);
    }

    @GetMapping
    public ResponseEntity<?> getAllTasks() {
        List<EmployeeTask> tasks = taskService.findAll();
        return new ResponseEntity<>(tasks, HttpStatus.OK);
    }

    /**
     * An unknown id still gives status 200, with a null body, because the service returns null
     * instead of throwing.
     */
    @GetMapping("/{taskId}")
    public ResponseEntity<?> getTaskById(@PathVariable String taskId) {
        EmployeeTask task = taskService.findByTaskId(taskId);
        return new ResponseEntity<>(task, HttpStatus.OK);
    }

    /**
     * Returns the tasks whose assignedToEmployeeId equals the path value; an employee with no
     * tasks gets an empty list and 200.
     */
    @GetMapping("/employee/{employeeId}")
    public ResponseEntity<?> getTaskByEmployeeId(@PathVariable String employeeId) {
        List<EmployeeTask> allTask = employeeTaskService.findAllByEmployeeId(employeeId);
        return new ResponseEntity<>(allTask, HttpStatus.OK);
    }

}
