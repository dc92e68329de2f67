// Stand-in for Gson's JsonToken under the shrunk name the app calls; real Gson is served but without these names.
package e.c.c.c0;

public enum b_2 {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
