package com.mellevia.ws.model;

/**
 * The payment state of an order as the server reports it.
 */
public class PayStatus {
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private boolean status;

        public boolean getStatus() {
            return status;
        }
    }
}
