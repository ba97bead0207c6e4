/*
 * Offers save, fetch, filter, update and delete for waste monitor models, passing each call
 * straight to the repository. Fetching one model by id turns a missing record into a
 * BadRequestException, while the list methods return empty lists when nothing matches.
 */
package com.obnevio.hackfest.wastemonitoring.service;

import com.obnevio.hackfest.exception.BadRequestException;
import com.obnevio.hackfest.wastemonitoring.model.WasteMonitorModel;
import com.obnevio.hackfest.wastemonitoring.repository.WasteMonitorModelRepository;

import java.util.List;

import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;

@Service
public class WasteMonitorModelService {

    private final WasteMonitorModelRepository wasteMonitorModelRepository;

    public WasteMonitorModelService(WasteMonitorModelRepository wasteMonitorModelRepository) {
        this.wasteMonitorModelRepository = wasteMonitorModelRepository;
    }

    public WasteMonitorModel save(WasteMonitorModel wasteMonitorModel){
        return wasteMonitorModelRepository.save(wasteMonitorModel);
    }

    public WasteMonitorModel getWasteMonitorModel(String wasteMonitorModelId) {
        // A missing id is raised as a bad request instead of returning null, so callers get a
        // model or an exception.
        return wasteMonitorModelRepository.findById(wasteMonitorModelId).orElseThrow(() -> new BadRequestException("Waste Monitor Model Not Found"));
    }

    public List<WasteMonitorModel> getAllWasteMonitorModels(String contractorId) {
        return wasteMonitorModelRepository.findAllByContractorId(contractorId);
    }

    /**
     * Query by example: the non-null properties of the given model become equality conditions, and
     * every stored model matching all of them is returned.
     */
    public List<WasteMonitorModel> getAllWasteMonitorModels(WasteMonitorModel wasteMonitorModel) {
        Example<WasteMonitorModel> wasteMonitorModelExample = Example.of(wasteMonitorModel);
        return wasteMonitorModelRepository.findAll(wasteMonitorModelExample);
    }

    /**
     * Same call as save: a model with an existing id replaces the stored document as a whole
     * rather than merging fields, and one without an id is inserted.
     */
    public WasteMonitorModel updateWasteInfo(WasteMonitorModel wasteMonitorModel) {
        return wasteMonitorModelRepository.save(wasteMonitorModel);
    }

    public void deleteWasteMonitorModel(String wasteMonitorModelId) {
        wasteMonitorModelRepository.deleteById(wasteMonitorModelId);
    }

}
