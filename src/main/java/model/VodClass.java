package model;

import com.google.gson.annotations.SerializedName;

/** A category of a site: its id (the t of a category list) and name. */
public class VodClass {
    @SerializedName("type_id")
    private String typeId;
    @SerializedName("type_name")
    private String typeName;

    public VodClass(String typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
