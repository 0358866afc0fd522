/*
 * Holds six string properties of a facade element in an immutable value object. The object is
 * filled either with all nulls by the no-argument constructor or from a mutable
 * FacadeElementBuilder. Callers chain the builder's setters, each of which returns the same
 * builder, and then call build(). build() passes the builder to the constructor, which reads each
 * value back through the builder's static getters. Any field left unset stays null in the result.
 */
package com.talrimex.telenormywallet;

public class FacadeElement2 {

    /**
     * The fields are final, so once the constructor has copied a value from the builder, later
     * changes to that builder do not reach this object.
     */
    public final String facadeElementId;
    public final String targetElementId;
    public final String targetElementType;
    public final String facadeElementType;
    public final String url;
    public final String uiViewData;

    /**
     * Yields an element whose six fields are all null, so toString prints the text null for each
     * of them.
     */
    public FacadeElement2(){
        this.facadeElementId = null;
        this.targetElementId = null;
        this.targetElementType = null;
        this.facadeElementType = null;
        this.url = null;
        this.uiViewData = null;
    }


    /**
     * Copies the builder's current values; a null builder throws NullPointerException inside the
     * first getter.
     */
    public FacadeElement2(FacadeElementBuilder facadeElementBuilder){
        this.facadeElementId = FacadeElementBuilder.getFacadeElementId(facadeElementBuilder);
        this.targetElementId = FacadeElementBuilder.getTargetElementId(facadeElementBuilder);
        this.targetElementType = FacadeElementBuilder.getTargetElementType(facadeElementBuilder);
        this.facadeElementType = FacadeElementBuilder.getFacadeElementType(facadeElementBuilder);
        this.url = FacadeElementBuilder.getUrl(facadeElementBuilder);
        this.uiViewData = FacadeElementBuilder.getUiViewData(facadeElementBuilder);

    }

    @NonNullResult
    @Override
    public String toString() {
        // Null fields appear as null inside the quotes, so a missing url prints as url='null'.
        return "FacadeElement{" +
                "facadeElementId='" + facadeElementId + '\'' +
                ", targetElementId='" + targetElementId + '\'' +
                ", targetElementType='" + targetElementType + '\'' +
                ", facadeElementType='" + facadeElementType + '\'' +
                ", url='" + url + '\'' +
                ", uiViewData='" + uiViewData + '\'' +
                '}';
    }

    /**
     * One builder can produce several elements, and each one is a snapshot of the fields at the
     * time of its build() call.
     */
    public static class FacadeElementBuilder {
        public String facadeElementId;
        public String targetElementId;
        public String targetElementType;
        public String facadeElementType;
        public String url;
        public String uiViewData;

        /**
         * The getters are static and take the builder as an argument, which is how the outer
         * constructor reads the fields.
         */
        public static String getFacadeElementId (FacadeElementBuilder facadeElementBuilder){
            return facadeElementBuilder.facadeElementId;
        }

        public static String getTargetElementId (FacadeElementBuilder facadeElementBuilder){
            return facadeElementBuilder.targetElementId;
        }

        public static String getTargetElementType (FacadeElementBuilder facadeElementBuilder){
            return facadeElementBuilder.targetElementType;
        }

        public static String getFacadeElementType (FacadeElementBuilder facadeElementBuilder){
            return facadeElementBuilder.facadeElementType;
        }

        public static String getUrl (FacadeElementBuilder facadeElementBuilder){
            return facadeElementBuilder.url;
        }

        public static String getUiViewData (FacadeElementBuilder facadeElementBuilder){
            return facadeElementBuilder.uiViewData;
        }

        public FacadeElement2 build (){
            return new FacadeElement2(this);
        }

        /**
         * Each setter overwrites any earlier value, accepts null, and returns this so that calls
         * can be chained before build().
         */
        public FacadeElementBuilder setFacadeElementId (String facadeElementId){
            this.facadeElementId = facadeElementId;
            return this;
        }

        public FacadeElementBuilder setFacadeElementType (String facadeElementType){
            this.facadeElementType = facadeElementType;
            return this;
        }

        public FacadeElementBuilder setTargetElementId (String targetElementId){
            this.targetElementId = targetElementId;
            return this;
        }

        public FacadeElementBuilder setTargetElementType (String targetElementType){
            this.targetElementType = targetElementType;
            return this;
        }

        public FacadeElementBuilder setUiViewData (String uiViewData){
            this.uiViewData = uiViewData;
            return this;
        }

        public FacadeElementBuilder setUrl (String url){
            this.url = url;
            return this;
        }
    }
}
