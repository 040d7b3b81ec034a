package com.calravo.stubs.server;

/*
 * Stand-in for the app's backend (not available here): one backend call. The answer is written
 * out with Gson as the reply body (an Integer as a bare number, a String as a JSON string, a
 * JsonElement or object as it is); a thrown exception answers HTTP 500.
 */
public interface Handler {

    Object answer(Call call) throws Exception;
}
