/*
 * Models card brands as singleton CardBrand objects and checks card numbers against them. Each
 * brand fixes an allowed digit-length range, and every brand except the unknown one also requires
 * a Luhn checksum. detectByNumber chooses a brand from the number's leading digits using regular
 * expressions, falling back to the unknown brand. findByName matches getName strings against
 * allBrands and falls back to the same unknown brand.
 */
package com.melrebex.sdk.core.impl;

import com.talrimex.telenormywallet.CardBrand;
import com.talrimex.telenormywallet.LuhnValidator;

import java.util.ArrayList;
import java.util.List;

public final class CardBrands {

    public static abstract class CardBrandBase implements CardBrand{

        /**
         * The private constructor is reachable only from nested classes of CardBrands, so no
         * outside code can add brands.
         */
        private CardBrandBase(){
        }

        @Override
        public boolean isValidNumber(String number){
            // Length is checked before the checksum; for example, a 14-digit number for AmEx (15
            // to 15) returns false without running Luhn, and a null number throws
            // NullPointerException here.
            if (number.length() < minLength() || number.length() > maxLength()) {
                return false;
            }
            if (needsChecksum()){
                return LuhnValidator.isValid(number);
            }
            return true;
        }

        /**
         * Defaults to requiring Luhn; only UnknownCardBrand overrides it.
         */
        public boolean needsChecksum(){
            return true;
        }

        public abstract int minLength();
        public abstract int maxLength();
    }

    public static class AmExBrand extends CardBrandBase {

        private AmExBrand(){
            super();
        }

        @Override
        public String getName() {
            return "AmEx";
        }

        @Override
        public int minLength() {
            return 15;
        }

        @Override
        public int maxLength() {
            return 15;
        }
    }

    public static class MasterCardBrand extends CardBrandBase {

        private MasterCardBrand(){
            super();
        }

        @Override
        public String getName() {
            return "MasterCard";
        }

        @Override
        public int minLength() {
            return 16;
        }

        @Override
        public int maxLength() {
            return 16;
        }
    }

    public static class MaestroBrand extends CardBrandBase {

        private MaestroBrand(){
            super();
        }

        @Override
        public String getName() {
            return "Maestro";
        }

        @Override
        public int minLength() {
            return 12;
        }

        @Override
        public int maxLength() {
            return 19;
        }
    }

    /**
     * No checksum and no character check, so any string of 1 to 99 characters passes isValidNumber
     * for this brand.
     */
    public static class UnknownCardBrand extends CardBrandBase {

        private UnknownCardBrand(){
            super();
        }

        @Override
        public String getName() {
            return "Unknown";
        }

        @Override
        public int minLength() {
            return 1;
        }

        @Override
        public int maxLength() {
            return 99;
        }

        @Override
        public boolean needsChecksum() {
            return false;
        }
    }

    public static class VisaBrand extends CardBrandBase {

        private VisaBrand(){
            super();
        }

        @Override
        public String getName() {
            return "Visa";
        }

        @Override
        public int minLength() {
            return 13;
        }

        @Override
        public int maxLength() {
            return 16;
        }
    }

    /**
     * These fields are declared before allBrands, so they are already set when its initializer
     * calls the getters.
     */
    public static final CardBrand visa = new VisaBrand();

    public static final CardBrand masterCard = new MasterCardBrand();

    public static final CardBrand maestro = new MaestroBrand();

    public static final CardBrand amEx = new AmExBrand();

    public static final CardBrand unknownBrand = new UnknownCardBrand();

    /**
     * An anonymous ArrayList subclass filled at class load; the unknown brand is not in it, yet
     * findByName still returns the unknown brand for a name that matches nothing.
     */
    public static final List<CardBrand> allBrands = new ArrayList<CardBrand>(){{
        add(getVisa());
        add(getMasterCard());
        add(getAmEx());
        add(getMaestro());
    }};

    public static CardBrand getVisa() {
        return visa;
    }

    public static CardBrand getMasterCard() {
        return masterCard;
    }

    public static CardBrand getMaestro() {
        return maestro;
    }

    public static CardBrand getAmEx() {
        return amEx;
    }

    public static CardBrand detectByNumber(String number) {
        // The order of checks matters: "5412" matches here as MasterCard, "5012" and "5612" reach
        // the Maestro test, "3712" is AmEx, and "36" is unknown.
        if (number.matches("5[1-5][0-9]*")){
            return masterCard;
        }
        // String.matches needs the whole string to match, so a number with spaces or dashes, or an
        // empty string, ends up as the unknown brand.
        if (number.matches("4[0-9]*")){
            return visa;
        }
        if (number.matches("3(4|7)[0-9]*")){
            return amEx;
        }
        if (number.matches("50[0-9]*") || number.matches("5[6-9][0-9]*") || number.matches("6[0-9]*")){
            return maestro;
        }
        return unknownBrand;
    }

    public static CardBrand findByName(String name){
        for (CardBrand brand: allBrands){
            // The comparison is case-sensitive, and a null name matches no brand and returns the
            // unknown brand.
            if (brand.getName().equals(name)) {
                return brand;
            }
        }
        return unknownBrand;
    }
}
