/*
 * Names the HTTP methods WSAPICall can issue: GET, PUT and POST.
 */
package com.obtavik.cricket.utility;

public class Enumration {
    public enum RequestType {
        GET,
        PUT,
        POST
    }
}
