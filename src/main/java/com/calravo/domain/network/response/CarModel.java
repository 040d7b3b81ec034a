package com.calravo.domain.network.response;

/**
 * One entry of the CarModels lookup list in SaleCarsLookupData. ParentID is the ID of the class
 * the model belongs to, read as an Integer so callers can compare it with a class ID through
 * equals.
 */
public class CarModel extends LookupItem<Integer> {
}
