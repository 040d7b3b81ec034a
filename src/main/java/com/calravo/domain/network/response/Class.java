package com.calravo.domain.network.response;

/**
 * One entry of the Classes lookup list in SaleCarsLookupData. ParentID is the ID of the make
 * the class belongs to, read as an Integer so callers can compare it with a make ID through
 * equals. The name shadows java.lang.Class in this package, so other files name it fully
 * qualified.
 */
public class Class extends LookupItem<Integer> {
}
