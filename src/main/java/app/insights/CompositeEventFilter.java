/*
 * Evaluates whether an event's data satisfies a composite filter definition. The criteria must be
 * of type COMPOSITE_CODE_EVENT, and its propertyFilters array is parsed in order. Each PROPERTY
 * filter becomes a fresh PropertyFilter whose value is the string "true" or "false", OPERATOR
 * filters pass through unchanged, and other types are dropped. The resulting list keeps the input
 * order, interleaving outcomes and operators, and w_2.c's answer for that list becomes the
 * method's result.
 */
package app.insights;

import androidx.compose.foundation.w_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.plotline.store.ValueComparator;

import model.PropertyFilter;

public final class CompositeEventFilter {

    public static Boolean evaluateCompositeFilter(JSONObject criteria, JSONObject data) throws JSONException {
        // A criteria object of any other type fails; a missing type key makes getString throw
        // JSONException.
        if(!criteria.getString("type").equals("COMPOSITE_CODE_EVENT")) {
            return false;
        }

        ArrayList<PropertyFilter> propertyFilters =
                PropertyFilter.parseList(criteria.getJSONArray("propertyFilters"));
        // No filters at all means the event matches unconditionally.
        if(propertyFilters.size() == 0) {
            return true;
        }
        // evaluate the filter
        ArrayList<PropertyFilter> results = new ArrayList<>();

        for(PropertyFilter pf : propertyFilters) {
            // Only its value is set below, recording this filter's outcome in the result list.
            PropertyFilter _result = new PropertyFilter((String) null);
            switch (pf.type) {
                case "PROPERTY" -> {
                    // A PROPERTY filter without a comparison fails the whole evaluation at once,
                    // discarding outcomes gathered so far.
                    if (pf.comparison == null) {
                        return false;
                    }
                    String value = null;
                    // An absent property leaves value null, which makes every comparison except
                    // IS_NOT_ONE_OF and the unknown-comparison default come out false.
                    if (data.has(pf.property)) {
                        value = data.getString(pf.property);
                    }
                    switch (pf.comparison) {
                        case "EQUALS" -> {
                            if (value != null && value.equals(pf.value)) {
                                _result.value = String.valueOf(true);
                            } else {
                                _result.value = String.valueOf(false);
                            }
                        }
                        // A missing property does not count as not equal; it yields false.
                        case "NOT_EQUALS" -> {
                            if (value != null && !value.equals(pf.value)) {
                                _result.value = String.valueOf(true);
                            } else {
                                _result.value = String.valueOf(false);
                            }
                        }
                        case "CONTAINS" -> {
                            if (value != null && pf.value != null && value.contains(pf.value)) {
                                _result.value = String.valueOf(true);
                            } else {
                                _result.value = String.valueOf(false);
                            }
                        }
                        case "DOES_NOT_CONTAIN" -> {
                            if (value != null && pf.value != null && !value.contains(pf.value)) {
                                _result.value = String.valueOf(true);
                            } else {
                                _result.value = String.valueOf(false);
                            }
                        }
                        // Membership is an exact match against the comma-split list, with no
                        // trimming: with pf.value "a,b" the value "b" matches, but with "a, b" the
                        // element is " b" and it does not.
                        case "IS_ONE_OF" -> {
                            if (pf.value != null && value != null) {
                                List<String> vs = Arrays.asList(pf.value.split(","));
                                if (pf.value != null && vs.contains(value)) {
                                    _result.value = String.valueOf(true);
                                } else {
                                    _result.value = String.valueOf(false);
                                }
                            } else {
                                _result.value = String.valueOf(false);
                            }
                        }
                        case "IS_NOT_ONE_OF" -> {
                            if (pf.value != null && value != null) {
                                List<String> vs = Arrays.asList(pf.value.split(","));
                                if (pf.value != null && !vs.contains(value)) {
                                    _result.value = String.valueOf(true);
                                } else {
                                    _result.value = String.valueOf(false);
                                }
                            } else {
                                // Unlike NOT_EQUALS, a missing property or a null filter value
                                // counts as not being one of the listed values.
                                _result.value = String.valueOf(true);
                            }
                        }
                        case "EXISTS" -> {
                            if (value != null) {
                                _result.value = String.valueOf(true);
                            } else {
                                _result.value = String.valueOf(false);
                            }
                        }
                        // The four ordering comparisons need both sides present and read only the
                        // sign of ValueComparator.compare.
                        case "LESS_THAN" -> {
                            if (value != null && pf.value != null &&
                                    ValueComparator.compare(value, pf.value) < 0) {
                                _result.value = String.valueOf(true);
                            } else {
                                _result.value = String.valueOf(false);
                            }
                        }
                        case "GREATER_THAN" -> {
                            if (value != null && pf.value != null &&
                                    ValueComparator.compare(value, pf.value) > 0) {
                                _result.value = String.valueOf(true);
                            } else {
                                _result.value = String.valueOf(false);
                            }
                        }
                        case "LESS_THAN_OR_EQUALS" -> {
                            if (value != null && pf.value != null &&
                                    ValueComparator.compare(value, pf.value) <= 0) {
                                _result.value = String.valueOf(true);
                            } else {
                                _result.value = String.valueOf(false);
                            }
                        }
                        case "GREATER_THAN_OR_EQUALS" -> {
                            if (value != null && pf.value != null &&
                                    ValueComparator.compare(value, pf.value) >= 0) {
                                _result.value = String.valueOf(true);
                            } else {
                                _result.value = String.valueOf(false);
                            }
                        }
                        // An unrecognised comparison name passes.
                        default -> _result.value = String.valueOf(true);
                    }
                }
                // Operators are kept as they are, so their position between outcomes is preserved;
                // one without an operator fails the whole evaluation.
                case "OPERATOR" -> {
                    if(pf.operator == null) {
                        return false;
                    }
                    results.add(pf);
                    continue;
                }
                // Filters of any other type are skipped and leave no entry in the results.
                default -> {
                    continue;
                }
            }

            // Reached only from the PROPERTY branch, which appends exactly one outcome per
            // property filter.
            results.add(_result);
        }

        // evaluate
        return w_2.c(results);
    }
}
