/*
 * Variant of GenericRequest whose request is an already-built JSON string, sent unchanged instead
 * of going through Gson.
 */
package com.calravo.network;

public class GenericJSONRequest<T> extends GenericRequest<String,T> {

    public GenericJSONRequest(String actionCode, String request, Class<T> type) {
        super(actionCode, request, type);
    }

    @Override
    protected String getPayload() {
        return request;
    }
}
