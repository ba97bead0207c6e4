/*
 * Exposes REST endpoints under /api/v1/waste for creating, reading, filtering, updating and
 * deleting waste collection logs. Each handler delegates to WasteMonitorModelService and wraps the
 * result in a 200 response. The filter endpoint is the exception: it answers 404 when nothing
 * matches.
 */
package com.obnevio.hackfest.wastemonitoring.controller;

import com.obnevio.hackfest.wastemonitoring.model.WasteMonitorModel;
import com.obnevio.hackfest.wastemonitoring.service.WasteMonitorModelService;

import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Permits cross-origin calls from any origin to every handler in this controller.
 */
@RestController
@RequestMapping("/api/v1/waste")
@CrossOrigin("*")
public class WasteMonitorController {

    /**
     * Set once through constructor injection and not reassigned here.
     */
    private WasteMonitorModelService wasteMonitorModelService;

    public WasteMonitorController(WasteMonitorModelService wasteMonitorModelService) {
        this.wasteMonitorModelService = wasteMonitorModelService;
    }

    @PostMapping
    public ResponseEntity<WasteMonitorModel> saveWasteLog(@RequestBody WasteMonitorModel wasteMonitorModel){
        WasteMonitorModel save = wasteMonitorModelService.save(wasteMonitorModel);
        return ResponseEntity.ok(save);
    }

    /**
     * The id parameter has no annotation, so Spring binds it as an optional request parameter of
     * the same name and passes null when it is absent.
     */
    @GetMapping
    public ResponseEntity<WasteMonitorModel> getWasteMonitorModelById(String wasteMonitorModelId){
        WasteMonitorModel wasteMonitorModel = wasteMonitorModelService.getWasteMonitorModel(wasteMonitorModelId);
        return ResponseEntity.ok(wasteMonitorModel);
    }

    /**
     * Reads the filter criteria from the body of a GET request and returns only the first matching
     * record, or 404 when the service finds none.
     */
    @GetMapping("/filter")
    public ResponseEntity<WasteMonitorModel> getWasteMonitorModelByFilter(@RequestBody WasteMonitorModel wasteMonitorModel){
        List<WasteMonitorModel> allWasteMonitorModels = wasteMonitorModelService.getAllWasteMonitorModels(wasteMonitorModel);
        if (allWasteMonitorModels.isEmpty()) {
            return ResponseEntity.notFound().build();
        }
        return ResponseEntity.ok(allWasteMonitorModels.get(0));
    }

    /**
     * Unlike the filter endpoint, this returns every record for the contractor, and an empty list
     * still gets a 200 response.
     */
    @GetMapping("/contractor")
    public ResponseEntity<List<WasteMonitorModel>> getWasteMonitorModelByContractorId(@RequestParam String contractorId){
        List<WasteMonitorModel> allWasteMonitorModels = wasteMonitorModelService.getAllWasteMonitorModels(contractorId);
        return ResponseEntity.ok(allWasteMonitorModels);
    }

    /**
     * Responds with whatever updateWasteInfo returns; not-found handling, if any, happens in the
     * service.
     */
    @PutMapping
    public ResponseEntity<?> updateWasteMonitorModel(@RequestBody WasteMonitorModel wasteMonitorModel){
        WasteMonitorModel updatedWasteMonitorModel = wasteMonitorModelService.updateWasteInfo(wasteMonitorModel);
        return ResponseEntity.ok(updatedWasteMonitorModel);
    }

    /**
     * Returns a fixed confirmation text whether or not a record with that id existed.
     */
    @DeleteMapping
    public ResponseEntity<?> deleteWasteMonitorModelById(@RequestParam String wasteMonitorModelId){
        wasteMonitorModelService.deleteWasteMonitorModel(wasteMonitorModelId);
        return ResponseEntity.ok("Deleted wasteMonitorModel");
    }
}
