/*
 * Exposes REST endpoints under /api/v1/logs that create, update, delete and query log records.
 * Each handler passes its arguments straight to LogMonitoringService and wraps the result in a
 * response with a fixed status. Request bodies are validated before the service runs. Queries
 * select by employee, manager, date, or a model bound from request parameters. Browser
 * cross-origin calls are allowed from the listed origins.
 */
package com.obnevio.hackfest.logmonitor.controller;

import com.obnevio.hackfest.logmonitor.dto.LogMonitorDto;
import com.obnevio.hackfest.logmonitor.model.LogMonitorModel;
import com.obnevio.hackfest.logmonitor.service.LogMonitoringService;

import jakarta.validation.Valid;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1/logs")
@CrossOrigin(origins = {"https://dev-tunnel.example", "http://localhost:4000","https://dev-tunnel.example:4000"})
public class LogMonitoringController {
     private Logger logger = LoggerFactory.getLogger(LogMonitoringController.class);
	 private final LogMonitoringService logMonitoringService;
	 
	 // Spring injects the service through this only constructor.
	 public LogMonitoringController(LogMonitoringService logMonitoringService) {
		super();
		this.logMonitoringService = logMonitoringService;
	}


	// A body that fails its validation constraints is rejected before the service runs; a saved
	// record comes back with 201 Created.
	@PostMapping
	public ResponseEntity<?> saveLog(@Valid @RequestBody LogMonitorDto dto){
	  LogMonitorModel logMonitorModel = logMonitoringService.saveLog(dto);
	  return new ResponseEntity<>(logMonitorModel, HttpStatus.CREATED);
   }

	// The record is chosen by a query parameter, e.g. DELETE /api/v1/logs?trackingNumber=T1, and
	// the service's message is returned as the body.
	@DeleteMapping
	public ResponseEntity<?> deleteLog(@RequestParam String trackingNumber){
	  String msg = logMonitoringService.deleteLogById(trackingNumber);
	  return new ResponseEntity<>(msg, HttpStatus.OK);
   }

	// The body is validated like a create, and the record to change is named by the trackingNumber
	// query parameter.
	@PutMapping
	public ResponseEntity<?> updateLog(@Valid @RequestBody LogMonitorDto dto,@RequestParam String trackingNumber){
		LogMonitorModel logMonitorModel = logMonitoringService.updateLog(trackingNumber, dto);
		return new ResponseEntity<>(logMonitorModel, HttpStatus.OK);
   }
	
	// @ModelAttribute binds the model from request parameters or form fields, not from a JSON
	// body, so unsent fields keep their defaults.
	@PostMapping("/filter")
	public ResponseEntity<?> getAllLogs(@ModelAttribute LogMonitorModel model){
		logger.info("getAllLogs called, model: {}", model);
		List<LogMonitorModel> logMonitorModels = logMonitoringService.allLogByFilters(model);
		return new ResponseEntity<>(logMonitorModels, HttpStatus.OK);
	}
	
	// Returns the one log of the employee on the given created date.
	@GetMapping("/employee")
	public ResponseEntity<?> getLogByEmployeeIdAndDate(@RequestParam String employeeId,@RequestParam String date){
		    // The date stays a raw string, so any parsing or format check happens in the service.
		    LogMonitorModel log = logMonitoringService.findEmployeeIdAndCreatedDate(employeeId,date);
			return new ResponseEntity<>(log, HttpStatus.OK);
	}
	
	@GetMapping("/date")
	public ResponseEntity<?> getLogByDate(@RequestParam String date){
		List<LogMonitorModel> allLogByDate = logMonitoringService.findAllLogByDate(date);
		return new ResponseEntity<>(allLogByDate, HttpStatus.OK);
	}

	// Unlike /employee, the id comes from the path, e.g. /api/v1/logs/employee/E1, and no date is
	// needed.
	@GetMapping("/employee/{employeeId}")
	public ResponseEntity<?> getAllLogByEmployeeId(@PathVariable String employeeId){
		List<LogMonitorModel> logs = logMonitoringService.findAllLogByEmployeeId(employeeId);
		return new ResponseEntity<>(logs, HttpStatus.OK);
	}
	
	@GetMapping("/manager/{managerId}")
	public ResponseEntity<?> getAllLogByManagerId(@PathVariable String managerId){
		List<LogMonitorModel> logs = logMonitoringService.findAllLogByManagerId(managerId);
		return new ResponseEntity<>(logs, HttpStatus.OK);
	}

}
