package com.calravo.domain.network.response;

/**
 * Implement this interface when you need a id-name tuple
 */
public interface FormModel {
    Integer getID();

    /**
     * Typed Object, so implementers may return any value or null, and callers must check the
     * runtime type.
     */
    Object getParentID();

    String getName();
}
