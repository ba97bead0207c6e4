/*
 * Gives MongoDB storage for WasteMonitorModel documents keyed by String id, plus one lookup by
 * contractor id.
 */
package com.obnevio.hackfest.wastemonitoring.repository;

import com.obnevio.hackfest.wastemonitoring.model.WasteMonitorModel;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface WasteMonitorModelRepository extends MongoRepository<WasteMonitorModel,String> {
    /**
     * Spring Data builds the query from the method name, matching contractorId exactly; no match
     * gives an empty list.
     */
    List<WasteMonitorModel> findAllByContractorId(String contractorId);
}
