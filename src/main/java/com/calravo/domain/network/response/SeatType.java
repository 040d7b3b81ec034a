package com.calravo.domain.network.response;

/**
 * One entry of the SeatTypes lookup list in SaleCarsLookupData.
 */
public class SeatType extends LookupItem<Object> {
}
