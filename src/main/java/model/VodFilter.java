package model;

import java.util.ArrayList;
import java.util.List;

import bean.FilterValue;

/** A filter of a category: the key it is asked with, its name and its values. */
public class VodFilter {
    private String key;
    private String name;
    private List<FilterValue> value;

    public String getKey() {
        return key;
    }

    public List<FilterValue> getValue() {
        return value == null ? new ArrayList<>() : value;
    }
}
