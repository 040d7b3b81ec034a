package com.calravo.domain.network.response;

/**
 * One entry of the WheelDrives lookup list in SaleCarsLookupData.
 */
public class WheelDrife extends LookupItem<Object> {
}
