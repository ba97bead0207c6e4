/*
 * Runs the work-log endpoints end to end: creation stamped with today, 400 answers with plain-text
 * messages, totals recomputed on every update, deletion, and lookups by employee, date and
 * manager. Logs come from saveLog, and the tracking id it returns drives the later put, delete and
 * find calls.
 */
package com.obnevio.hackfest.logmonitor;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.obnevio.hackfest.ApiTest;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;

class LogMonitoringTest extends ApiTest {

    /**
     * Formats today as day-month-year with dashes, the form expected in createdDate and passed to
     * the date lookups.
     */
    private static final String TODAY = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));

    /**
     * Posts a log for manager m1 with a fixed 09:00 start and returns the tracking id the service
     * assigned.
     */
    private String saveLog(String employeeId) throws Exception {
        return read(json(post("/api/v1/logs"),
                "{\"managerId\":\"m1\",\"employeeId\":\"" + employeeId + "\",\"startTime\":\"12-12-2026 09:00\"}"),
                "$.trackingId");
    }

    @Test
    void savesTodaysLog() throws Exception {
        // With no start time or leave flag the log is still created, dated today, and isLeaveToday
        // comes back false.
        mvc.perform(json(post("/api/v1/logs"), "{\"managerId\":\"m1\",\"employeeId\":\"e1\"}"))
                .andExpect(status().isCreated())
                .andExpect(jsonPath("$.createdDate").value(TODAY))
                .andExpect(jsonPath("$.isLeaveToday").value(false));
        // An empty managerId breaks the DTO's @NotBlank rule and is answered with 400.
        mvc.perform(json(post("/api/v1/logs"), "{\"managerId\":\"\",\"employeeId\":\"e2\"}"))
                .andExpect(status().isBadRequest());
    }

    @Test
    void rejectedRequestsAnswer400WithMessage() throws Exception {
        saveLog("e1");
        // A second log for the same employee on the same day is refused; the body is the bare
        // exception message, as BadRequestHandler writes it.
        mvc.perform(json(post("/api/v1/logs"), "{\"managerId\":\"m1\",\"employeeId\":\"e1\"}"))
                .andExpect(status().isBadRequest())
                .andExpect(content().string("Log already exists"));
        // An unknown tracking number on delete gives 400 with its own message, not 404.
        mvc.perform(delete("/api/v1/logs").param("trackingNumber", "missing"))
                .andExpect(status().isBadRequest())
                .andExpect(content().string("Tracking number not found"));
    }

    /**
     * Each put changes one time and expects totals from both stored times. From 09:00 to 16:40 is
     * 7 h 40 min yet reports 8 hours, and 10:00 to 16:40 is 6 h 40 min and reports 7, so the hour
     * count rounds up when more than thirty minutes remain.
     */
    @Test
    void closingLogComputesTotals() throws Exception {
        String id = saveLog("e1");
        // From 09:00 to 18:45 is 9 h 45 min. Work hours cap at 8, and the 1 h 45 min of overtime
        // is split into the hours field (1) and the minutes field (45).
        mvc.perform(json(put("/api/v1/logs").param("trackingNumber", id),
                        "{\"managerId\":\"m1\",\"employeeId\":\"e1\",\"endTime\":\"12-12-2026 18:45\"}"))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.totalWorkHoursPerDay").value(8))
                .andExpect(jsonPath("$.overTimeWorkHoursPerDay").value(1))
                .andExpect(jsonPath("$.totalOverTimeWorkMinutesPerDay").value(45))
                .andExpect(jsonPath("$.perDayTotalWorkTimeInString").value("9 hours and 45 minutes"));
        // a corrected end time makes it a short day: the old overtime goes
        mvc.perform(json(put("/api/v1/logs").param("trackingNumber", id),
                        "{\"managerId\":\"m1\",\"employeeId\":\"e1\",\"endTime\":\"12-12-2026 16:40\"}"))
                .andExpect(jsonPath("$.totalWorkHoursPerDay").value(8))
                .andExpect(jsonPath("$.overTimeWorkHoursPerDay").value(0))
                .andExpect(jsonPath("$.totalOverTimeWorkMinutesPerDay").value(0));
        // a corrected start time alone recomputes the totals too
        mvc.perform(json(put("/api/v1/logs").param("trackingNumber", id),
                        "{\"managerId\":\"m1\",\"employeeId\":\"e1\",\"startTime\":\"12-12-2026 10:00\"}"))
                .andExpect(jsonPath("$.totalWorkHoursPerDay").value(7))
                .andExpect(jsonPath("$.perDayTotalWorkTimeInString").value("6 hours and 40 minutes"));
        // eight hours and more than thirty minutes stay capped at eight, the rest is overtime
        mvc.perform(json(put("/api/v1/logs").param("trackingNumber", id),
                        "{\"managerId\":\"m1\",\"employeeId\":\"e1\",\"endTime\":\"12-12-2026 18:45\"}"))
                .andExpect(jsonPath("$.totalWorkHoursPerDay").value(8))
                .andExpect(jsonPath("$.totalOverTimeWorkMinutesPerDay").value(45));
    }

    @Test
    void deletesLog() throws Exception {
        String id = saveLog("e1");
        // The delete answers with a plain-text confirmation naming the id; the follow-up list for
        // e1 must then be empty.
        mvc.perform(delete("/api/v1/logs").param("trackingNumber", id))
                .andExpect(content().string(id + " is deleted Successfully"));
        mvc.perform(get("/api/v1/logs/employee/e1")).andExpect(jsonPath("$", hasSize(0)));
    }

    @Test
    void findsLogs() throws Exception {
        String id = saveLog("e1");
        saveLog("e2");
        // Employee plus date returns a single log object rather than a list.
        mvc.perform(get("/api/v1/logs/employee").param("employeeId", "e1").param("date", TODAY))
                .andExpect(jsonPath("$.trackingId").value(id));
        // Both logs were created today, so the date lookup finds two.
        mvc.perform(get("/api/v1/logs/date").param("date", TODAY)).andExpect(jsonPath("$", hasSize(2)));
        mvc.perform(get("/api/v1/logs/employee/e2")).andExpect(jsonPath("$[0].employeeId").value("e2"));
        // saveLog always uses manager m1, so both logs belong to it.
        mvc.perform(get("/api/v1/logs/manager/m1")).andExpect(jsonPath("$", hasSize(2)));
        // filter is a POST that takes query parameters; only e1's log matches.
        mvc.perform(post("/api/v1/logs/filter").param("employeeId", "e1"))
                .andExpect(jsonPath("$", hasSize(1)))
                .andExpect(jsonPath("$[0].trackingId").value(id));
    }
}
