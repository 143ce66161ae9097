/*
 * Holds one experiment assignment parsed from JSON: its name, variant, event payload and a map of
 * string variables. Typed getters convert a variable on each call and fall back to the caller's
 * default when it is missing or unparsable. toJson writes the same keys that parseFields reads, so
 * EOSManager can store an instance as text and rebuild it later.
 */
package com.meldelix.wfframework.eos;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Optimization implements EOSJsonConstants
{
    private static final String tag = Optimization.class.getSimpleName();

    private String experiment;
    private String variant;
    private String eventPayload;
    private HashMap<String, String> variables = new HashMap<>();

    public Optimization(String optimizationJSON)
    {
        try {
            parseFields(new JSONObject(optimizationJSON));
        } catch (JSONException e) {
            // malformed JSON leaves the fields unset
        }
    }

    public Optimization(JSONObject optimizationJSON)
    {
        parseFields(optimizationJSON);
    }

    /**
     * Missing keys read as empty strings through optString. Each variable is kept in string form,
     * so a JSON number 3 becomes "3".
     */
    private void parseFields(JSONObject optimizationJSON)
    {
        experiment = optimizationJSON.optString("experiment");
        variant = optimizationJSON.optString("variant");
        eventPayload = optimizationJSON.optString("eventPayload");

        JSONObject variables = optimizationJSON.optJSONObject("variables");

        if (variables != null)
        {
            Iterator<String> keys = variables.keys();
            while(keys.hasNext())
            {
                String key = keys.next();
                this.variables.put(key, variables.optString(key));
            }
        }
    }

    public String getOptimizationName()
    {
        return experiment;
    }

    public String getVariant()
    {
        return variant;
    }

    public void setVariant(String newVariant) {
        this.variant = newVariant;
    }

    public String getEventPayload() { return eventPayload; }

    public String getVariable(String var)
    {
        return variables.get(var);
    }

    /**
     * Only "true" or "1", in any case, give true. Any other present value, such as "yes", gives
     * false rather than the default.
     */
    public boolean getVariable(String var, boolean defaultValue)
    {
        boolean retVar = defaultValue;
        String varString = getVariable(var);
        if(varString != null)
        {
            return (varString.equalsIgnoreCase("true") || varString.equalsIgnoreCase("1"));
        }
        return retVar;
    }

    /**
     * A missing variable or unparsable text such as "abc" returns the default. The int and long
     * versions work the same way, and there "2.5" also falls back to the default.
     */
    public float getVariable(String var, float defaultValue)
    {
        try
        {
            return Float.parseFloat(getVariable(var));
        }
        catch(NumberFormatException | NullPointerException e)
        {
        }
        return defaultValue;
    }

    public int getVariable(String var, int defaultValue)
    {
        try
        {
            return Integer.parseInt(getVariable(var));
        }
        catch(NumberFormatException | NullPointerException e)
        {
        }
        return defaultValue;
    }

    public String getVariable(String var, String defaultValue)
    {
        String varString = getVariable(var);
        return varString != null ? varString : defaultValue;
    }

    public long getVariable(String var, long defaultValue)
    {
        try
        {
            return Long.parseLong(getVariable(var));
        }
        catch (NumberFormatException | NullPointerException e)
        {
        }
        return defaultValue;
    }

    /**
     * The key is the prefix joined directly to the code, so "title_" and "en" look up "title_en".
     */
    public String getLocalizedVariable(String keyPrefix, String langCode)
    {
        return getVariable(new StringBuffer(keyPrefix).append(langCode).toString());
    }

    /**
     * Returns the internal map itself, so changes made through it alter this assignment.
     */
    public final Map<String, String> getVariables()
    {
        return this.variables;
    }

    /**
     * Variant checks compare exactly, so "Holdout" matches neither holdout nor control.
     */
    public boolean isHoldout()
    {
        return "holdout".equals(getVariant());
    }

    public boolean isControl() {
        return "control".equals(getVariant());
    }

    public boolean isHoldoutOrControl() {
        return isHoldout() || isControl();
    }

    /**
     * Package-private and used by EOSManager to store assignments. Variables are written as a
     * nested object of strings, so parsing the result gives back the same values.
     */
    final JSONObject toJson()
    {
        JSONObject json = new JSONObject();

        try
        {
            json.put("experiment", experiment);
            json.put("variant", variant);
            json.put("eventPayload", eventPayload);

            JSONObject variables = new JSONObject(this.variables);
            json.put("variables", variables);
        }
        catch (JSONException e)
        {
        }

        return json;
    }

    @Override
    public String toString()
    {
        return toJson().toString();
    }
}
