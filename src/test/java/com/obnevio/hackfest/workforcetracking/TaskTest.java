/*
 * Covers tasks. A blank name is refused; a valid task gets a generated id and a creation date; an
 * update sets status and times and derives timeSpend; tasks can be listed all together, fetched by
 * id, or found by assigned employee.
 */
package com.obnevio.hackfest.workforcetracking;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.obnevio.hackfest.ApiTest;

import org.junit.jupiter.api.Test;

class TaskTest extends ApiTest {

    @Test
    void savesUpdatesAndFindsTasks() throws Exception {
        // An empty name breaks EmployeeTask's @NotBlank rule and is answered with 400.
        mvc.perform(json(post("/api/v1/task"), "{\"name\":\"\"}")).andExpect(status().isBadRequest());
        // The id is generated on save and read back from the response.
        String id = read(json(post("/api/v1/task"),
                "{\"name\":\"sweep\",\"description\":\"yard\",\"assignedToEmployeeId\":\"e1\"}"), "$.id");
        // Kept so the test can check that the update leaves the creation date unchanged.
        String created = read(get("/api/v1/task/" + id), "$.taskCreatedDate");
        // From 09:15 to 11:50 is 155 minutes, shown as "2 hours and 35 minutes". The body omits
        // name and description.
        mvc.perform(json(put("/api/v1/task"), "{\"id\":\"" + id + "\",\"status\":\"done\","
                        + "\"startTime\":\"12-12-2026 09:15\",\"endTime\":\"12-12-2026 11:50\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.timeSpend").value("2 hours and 35 minutes"));
        mvc.perform(get("/api/v1/task")).andExpect(jsonPath("$", hasSize(1)));
        // Fields absent from the update body keep their stored values, so the description is still
        // yard.
        mvc.perform(get("/api/v1/task/" + id))
                .andExpect(jsonPath("$.status").value("done"))
                .andExpect(jsonPath("$.description").value("yard"))
                .andExpect(jsonPath("$.taskCreatedDate").value(created));
        // An unknown task id on update gives 400 with a plain-text message.
        mvc.perform(json(put("/api/v1/task"), "{\"id\":\"missing\"}"))
                .andExpect(status().isBadRequest())
                .andExpect(content().string("Employee task id not found"));
        mvc.perform(json(post("/api/v1/task"), "{\"name\":\"mop\",\"assignedToEmployeeId\":\"e2\"}"));
        // Only mop is assigned to e2, so the employee lookup returns exactly that task.
        mvc.perform(get("/api/v1/task/employee/e2"))
                .andExpect(jsonPath("$", hasSize(1)))
                .andExpect(jsonPath("$[0].name").value("mop"));
    }
}
