/*
 * Exposes create, update, single-lookup and list endpoints for bills under one base path, open to
 * any origin. Each endpoint hands its work to the bill service and wraps the result in a response
 * with a fixed status.
 */
package com.obnevio.hackfest.wastebill.controller;

import com.obnevio.hackfest.wastebill.model.BillModel;
import com.obnevio.hackfest.wastebill.service.BillModelService;

import jakarta.validation.Valid;

import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1/bill")
@CrossOrigin("*")
public class BillController {

    private BillModelService billModelService;

    public BillController(BillModelService billModelService) {
        this.billModelService = billModelService;
    }

    /**
     * A body that fails the model's validation constraints is rejected by Spring with 400 before
     * the service runs. On success the service calculates and stores the bill, and 201 is
     * returned.
     */
    @PostMapping
    public ResponseEntity<?> saveBill(@Valid @RequestBody BillModel billModel) {
        BillModel bModel = billModelService.calculateAndSaveBill(billModel);
        return new ResponseEntity<>(bModel, HttpStatus.CREATED);
    }

    /**
     * Update uses the same validation as create but answers 200 with the service's updated model.
     */
    @PutMapping
    public ResponseEntity<?> updateBill(@Valid @RequestBody BillModel billModel) {

        BillModel bModel = billModelService.updateBillModel(billModel);
        return new ResponseEntity<>(bModel, HttpStatus.OK);
    }

    /**
     * billingNumber is a required query parameter, so omitting it yields 400; its value is used as
     * the bill's id for the lookup.
     */
    @GetMapping
    public ResponseEntity<?> getBillModel(@RequestParam String billingNumber) {

        BillModel bModel = billModelService.getBillModelById(billingNumber);
        return new ResponseEntity<>(bModel, HttpStatus.OK);
    }

    @GetMapping("/all")
    public ResponseEntity<?> getAllBillModel() {
        List<BillModel> billModelList = billModelService.getAllBillModels();
        return new ResponseEntity<>(billModelList, HttpStatus.OK);
    }
}
