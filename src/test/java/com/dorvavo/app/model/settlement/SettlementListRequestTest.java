package com.dorvavo.app.model.settlement;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/** The filters a settlement or transaction list request sends. */
public class SettlementListRequestTest {

    @Test
    public void theHomeSummaryAsksForNoPage() {
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("is_home", "true");
        assertEquals(expected, new SettlementListRequest(true, null, null, 0, 0).getQueryMap());
    }

    @Test
    public void aDatedListSendsItsRangeAndPage() {
        Map<String, String> query = new SettlementListRequest(false, "2026-12-01", "2026-12-15", 2, 20).getQueryMap();
        assertEquals("false", query.get("is_home"));
        assertEquals("2026-12-01", query.get("from_date"));
        assertEquals("2026-12-15", query.get("to_date"));
        assertEquals("2", query.get("page"));
        assertEquals("20", query.get("limit"));
    }

    @Test
    public void anOpenRangeSendsNeitherDate() {
        Map<String, String> query = new SettlementListRequest(false, "2026-12-01", null, 0, 20).getQueryMap();
        assertEquals(3, query.size());
        assertEquals(null, query.get("from_date"));
    }
}
