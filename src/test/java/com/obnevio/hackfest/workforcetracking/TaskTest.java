package com.obnevio.hackfest.workforcetracking;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.obnevio.hackfest.ApiTest;

import org.junit.jupiter.api.Test;

class TaskTest extends ApiTest {

    @Test
    void savesUpdatesAndFindsTasks() throws Exception {
        mvc.perform(json(post("/api/v1/task"), "{\"name\":\"\"}")).andExpect(status().isBadRequest());
        String id = read(json(post("/api/v1/task"),
                "{\"name\":\"sweep\",\"description\":\"yard\",\"assignedToEmployeeId\":\"e1\"}"), "$.id");
        mvc.perform(json(put("/api/v1/task"), "{\"id\":\"" + id + "\",\"name\":\"sweep\",\"status\":\"done\"}"))
                .andExpect(status().isOk());
        mvc.perform(get("/api/v1/task")).andExpect(jsonPath("$", hasSize(1)));
        mvc.perform(get("/api/v1/task/" + id)).andExpect(jsonPath("$.status").value("done"));
        mvc.perform(json(post("/api/v1/task"), "{\"name\":\"mop\",\"assignedToEmployeeId\":\"e2\"}"));
        mvc.perform(get("/api/v1/task/employee/e2"))
                .andExpect(jsonPath("$", hasSize(1)))
                .andExpect(jsonPath("$[0].name").value("mop"));
    }
}
