/*
 * Stores BillModel records keyed by a String id through Spring Data, with findAll overridden to
 * return a List instead of an Iterable.
 */
package com.obnevio.hackfest.wastebill.repository;

import com.obnevio.hackfest.wastebill.model.BillModel;

import java.util.List;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface BillModelRepository extends CrudRepository<BillModel, String> {
    @Override
    List<BillModel> findAll();

}
