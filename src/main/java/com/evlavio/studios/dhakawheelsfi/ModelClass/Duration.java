/*
 * Carries the text value that Gson reads from a JSON duration object.
 */
package com.evlavio.studios.dhakawheelsfi.ModelClass;

import com.google.gson.annotations.SerializedName;

public class Duration {
    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
