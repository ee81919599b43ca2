package d.d.c;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the shrunk name of a JSON library's object: hands on to org.json. */
public final class o {
    private final JSONObject json = new JSONObject();

    /** Adds a string property. */
    public void s(String name, String value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
