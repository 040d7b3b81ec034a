package com.calravo.domain.network.response;

/**
 * One entry of the Years lookup list in SaleCarsLookupData. The name is the year as numeric
 * text, which callers parse to sort and filter. Not final and with the implicit public no-arg
 * constructor, because the forms subclass it anonymously for their "any" entry; getParentID is
 * therefore declared as Object.
 */
public class Year extends LookupItem<Object> {
}
