/*
 * Computes a contractor's bill from collected versus required waste tonnage and persists it
 * through BillModelRepository. When the collected share falls below the required percentage, fines
 * and per-ton compensations are deducted from the basic pay. updateBillModel reuses
 * calculateAndSaveBill, so an update always recomputes the bill from the submitted fields rather
 * than keeping stored totals.
 */
package com.obnevio.hackfest.wastebill.service;

import com.obnevio.hackfest.exception.BadRequestException;
import com.obnevio.hackfest.wastebill.model.BillModel;
import com.obnevio.hackfest.wastebill.model.CompensationParameter;
import com.obnevio.hackfest.wastebill.repository.BillModelRepository;

import java.util.List;
import java.util.Optional;

import org.springframework.stereotype.Service;

@Service
public class BillModelService {
    private final BillModelRepository billModelRepository;

    public BillModelService(BillModelRepository billModelRepository) {
        this.billModelRepository = billModelRepository;
    }

    /**
     * Example: collected 80, required 100, price 50, fines 10 per ton, required percentage 90
     * gives basic pay 4000, percentage 80, deficit 20 and fines 200. With compensations of 5 and 3
     * per ton, that becomes 4000 - 200 - 160 = 3640.
     */
    public BillModel calculateAndSaveBill(BillModel billModel) {
        try {
            long basicPay = billModel.getWasteCollectedAmount() * billModel.getWastePricePerTon();

            double calculatedPercentage = calculatePercentage(billModel.getWasteCollectedAmount(), billModel.getWasteRequiredAmount());

            if (calculatedPercentage < billModel.getWasteRequiredPercentage()) {
                // Both deficit and fines are clamped at zero, so collecting more than required
                // never produces negative fines.
                long deficit = Math.max(0, billModel.getWasteRequiredAmount() - billModel.getWasteCollectedAmount());
                long fines = Math.max(0, deficit * billModel.getFinesPerTon());
                billModel.setTotalFines(fines);

                long totalBill = basicPay - fines;

                long missingWaste = billModel.getWasteRequiredAmount() - billModel.getWasteCollectedAmount();

                // A null compensation list is treated as empty, so only the fines are deducted.
                List<CompensationParameter> compensations = Optional.ofNullable(billModel.getCompensationParameters()).orElse(List.of());
                // Each compensation is charged per missing ton, so the sum equals missingWaste
                // times the total of the per-ton values.
                long sumOfAllCompensations = compensations.stream()
                        .mapToLong(compensation -> missingWaste * compensation.getCompensationValuePerTon())
                        .sum();

                long updatedTotalBill = totalBill - sumOfAllCompensations;
                billModel.setTotalBill(updatedTotalBill);
            } else {
                // At or above the required percentage the bill is the basic pay alone, and
                // totalFines keeps whatever value the input carried.
                billModel.setTotalBill(basicPay);
            }

            return billModelRepository.save(billModel);
        } catch (Exception e) {
            e.printStackTrace();
            throw new BadRequestException("Bill could not be calculated or saved");
        }
    }

    public double calculatePercentage(Long wasteCollected, Long wasteRequired) {
        // Handle the case where wasteRequired is zero
        if (wasteRequired == 0) {
            return 0.0;
        }

        // Example: 45 collected of 60 required gives 75.0; the cast makes the division floating
        // point so 45/60 is not truncated to 0.
        return (double) wasteCollected / wasteRequired * 100.0;
    }
    public BillModel getBillModelById(String billId) {
        // Returns null instead of throwing when no bill has this id.
        return billModelRepository.findById(billId).orElse(null);
    }

    public List<BillModel> getAllBillModels() {
        return billModelRepository.findAll();
    }

    public BillModel updateBillModel(BillModel billModel) {
        Optional<BillModel> optionalBillModel = billModelRepository.findById(billModel.getId());

        // The lookup only rejects unknown ids; the stored record is not merged, and the submitted
        // bill is recalculated and saved in its place.
        if (optionalBillModel.isEmpty()) {
            throw new BadRequestException("Invalid Bill Id:: " + billModel.getId());
        }

        return calculateAndSaveBill(billModel);
    }

}
