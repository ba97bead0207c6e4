/*
 * Checks the bill endpoints. The service computes totalBill from the posted waste figures on
 * create and on update and stores the result; it refuses a bill whose calculation fails or whose
 * id is unknown.
 */
package com.obnevio.hackfest.wastebill;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.obnevio.hackfest.ApiTest;

import org.junit.jupiter.api.Test;

class BillTest extends ApiTest {

    /**
     * Builds bill b1 with only the required percentage varied: 90 collected of 100 required, 10
     * per ton, fines of 5 per ton and one compensation of 2 per ton.
     */
    private static String bill(int requiredPercentage) {
        return "{\"id\":\"b1\",\"contractorId\":\"c1\",\"wasteRequiredPercentage\":" + requiredPercentage
                + ",\"wasteRequiredAmount\":100,\"wasteCollectedAmount\":90,\"wastePricePerTon\":10,\"finesPerTon\":5,"
                + "\"compensationParameters\":[{\"compensationType\":\"late\",\"compensationValuePerTon\":2}]}";
    }

    @Test
    void computesStoresAndRecomputesBills() throws Exception {
        // At 95 % the 90 of 100 collected falls short of the quota and the total is 830.
        mvc.perform(json(post("/api/v1/bill"), bill(95)))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.totalBill").value(830));
        // At 80 % the collected 90 meets the quota and the total rises to 900; put replaces b1 and
        // recomputes.
        mvc.perform(json(put("/api/v1/bill"), bill(80)))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.totalBill").value(900));
        mvc.perform(get("/api/v1/bill").param("billingNumber", "b1"))
                .andExpect(jsonPath("$.wasteRequiredPercentage").value(80));
        // a compensation without its value fails the calculation: nothing is stored
        mvc.perform(json(post("/api/v1/bill"),
                        bill(95).replace("b1", "b2").replace(",\"compensationValuePerTon\":2", "")))
                .andExpect(status().isBadRequest());
        // Only b1 is stored, which shows the failed b2 post left nothing behind.
        mvc.perform(get("/api/v1/bill/all")).andExpect(jsonPath("$", hasSize(1)));
        // A put for an id that was never stored gives 400, with the id in the message.
        mvc.perform(json(put("/api/v1/bill"), bill(80).replace("b1", "b9")))
                .andExpect(status().isBadRequest())
                .andExpect(content().string("Invalid Bill Id:: b9"));
    }

    @Test
    void billWithoutCompensationsKeepsItsFines() throws Exception {
        // The regex strips compensationParameters up to its closing bracket. The bill then carries
        // fines of 50 and a total of 850, which is 20 above the 830 with the compensation.
        mvc.perform(json(post("/api/v1/bill"), bill(95).replaceAll(",\"compensationParameters.*]", "")))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.totalFines").value(50))
                .andExpect(jsonPath("$.totalBill").value(850));
        // Reading the bill back gives the same 850, so the computed total is what was stored.
        mvc.perform(get("/api/v1/bill").param("billingNumber", "b1")).andExpect(jsonPath("$.totalBill").value(850));
    }
}
