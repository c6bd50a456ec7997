// Stands in for FastException of FastSave (thrown when the library was not initialised).
package com.appizona.yehiahd.fastsave;

public class FastException extends RuntimeException {

    public FastException(String message) {
        super(message);
    }
}
