/*
 * Declares no members of its own; it only extends BaseEntity.
 */
package hc.wancun.com.mvp.model;

public class CouponInfo extends BaseEntity {
}
