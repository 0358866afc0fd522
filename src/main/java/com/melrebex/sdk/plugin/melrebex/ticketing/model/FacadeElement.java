/*
 * Immutable value type for an element identified by id and type, carrying view data and a URL,
 * plus the id and type of another element it targets. Every property is an optional String. The
 * builder creates instances, and typeAdapter returns their Gson adapter.
 */
package com.melrebex.sdk.plugin.melrebex.ticketing.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import androidx.annotation.Nullable;

import java.io.Serializable;

@AutoValue
public abstract class FacadeElement implements Serializable {

  @Nullable
  public abstract String FacadeElementId();

  /**
   * The type properties are plain Strings rather than enums, so any value is stored as given, with
   * no validation or mapping.
   */
  @Nullable
  public abstract String FacadeElementType();

  @Nullable
  public abstract String UiViewData();

  @Nullable
  public abstract String Url();

  /**
   * Both target properties may be null independently of each other; nothing here requires that
   * they are set together.
   */
  @Nullable
  public abstract String TargetElementId();

  @Nullable
  public abstract String TargetElementType();

  public static FacadeElementBuilder builder(){
    return new $AutoValue_FacadeElement.FacadeElementBuilder();
  }

  public static TypeAdapter<FacadeElement> typeAdapter(Gson gson) {
    return new AutoValue_FacadeElement.FacadeElementTypeAdapter(gson);
  }

  /**
   * Every setter accepts null, so build can be called with any subset of the properties set.
   */
  @AutoValue.Builder
  public abstract static class FacadeElementBuilder {
    public abstract FacadeElementBuilder setFacadeElementId(@Nullable String FacadeElementId);

    public abstract FacadeElementBuilder setFacadeElementType(@Nullable String FacadeElementType);

    public abstract FacadeElementBuilder setUiViewData(@Nullable String UiViewData);

    public abstract FacadeElementBuilder setUrl(@Nullable String Url);

    public abstract FacadeElementBuilder setTargetElementId(@Nullable String TargetElementId);

    public abstract FacadeElementBuilder setTargetElementType(@Nullable String TargetElementType);

    public abstract FacadeElement build();
  }
}
