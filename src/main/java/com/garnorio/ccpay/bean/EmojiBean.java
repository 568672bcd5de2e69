/*
 * One slot of the emoji picker: the name that EmojiManager maps to a drawable. Padding slots keep
 * a null name.
 */
package com.garnorio.ccpay.bean;

public class EmojiBean {
    public String name;
}
