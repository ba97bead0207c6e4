/*
 * Takes waste records through their lifecycle: two posts, a lookup by id, a filter on vehicle
 * name, lookups by contractor, an update that moves w1 to contractor c2, and a delete. Each
 * contractor count reflects the writes made before it.
 */
package com.obnevio.hackfest.wastemonitoring;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.obnevio.hackfest.ApiTest;

import org.junit.jupiter.api.Test;

class WasteMonitorTest extends ApiTest {

    @Test
    void recordsFindsUpdatesAndDeletesWaste() throws Exception {
        // wasteType is a nested object and comes back as it was sent.
        mvc.perform(json(post("/api/v1/waste"),
                        "{\"id\":\"w1\",\"contractorId\":\"c1\",\"amountOfWasteInKg\":50,\"wasteType\":{\"plastic\":true}}"))
                .andExpect(jsonPath("$.wasteType.plastic").value(true));
        // w2 is posted with only a contractor and a vehicle name; the filter later finds it by
        // that name.
        mvc.perform(json(post("/api/v1/waste"), "{\"id\":\"w2\",\"contractorId\":\"c2\",\"vehicleName\":\"truck\"}"));
        mvc.perform(get("/api/v1/waste").param("wasteMonitorModelId", "w1"))
                .andExpect(jsonPath("$.amountOfWasteInKg").value(50));
        // filter is a GET carrying a JSON body. It answers a single record, or 404 when nothing
        // matches.
        mvc.perform(json(get("/api/v1/waste/filter"), "{\"vehicleName\":\"truck\"}"))
                .andExpect(jsonPath("$.id").value("w2"));
        mvc.perform(json(get("/api/v1/waste/filter"), "{\"vehicleName\":\"van\"}"))
                .andExpect(status().isNotFound());
        mvc.perform(get("/api/v1/waste/contractor").param("contractorId", "c1"))
                .andExpect(jsonPath("$", hasSize(1)));
        // A put with w1's id replaces the record, so c2 now holds both w1 and w2.
        mvc.perform(json(put("/api/v1/waste"), "{\"id\":\"w1\",\"contractorId\":\"c2\"}"));
        mvc.perform(get("/api/v1/waste/contractor").param("contractorId", "c2"))
                .andExpect(jsonPath("$", hasSize(2)));
        // Deleting w1 leaves w2 as the only record for c2.
        mvc.perform(delete("/api/v1/waste").param("wasteMonitorModelId", "w1"));
        mvc.perform(get("/api/v1/waste/contractor").param("contractorId", "c2"))
                .andExpect(jsonPath("$", hasSize(1)));
    }
}
