/*
 * The class has getters only; a status that is never set reads false, and a message that is never
 * set reads null.
 */
package app.model;

/**
 * Reply of POST feedback: {"status", "message"}.
 */
public class ApiResponse {
    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
