// Stand-in for the TTLock SDK, which no registry here serves: only the members this app calls.
package com.ttlock.bl.sdk.entity;

/** Hotel card data of a lock. */
public class HotelData {
}
