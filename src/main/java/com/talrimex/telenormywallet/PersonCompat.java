/*
 * Carries a conversation participant's name, icon, URI, key and two flags, and converts it to and
 * from a Bundle, a PersistableBundle and the platform Person. Every conversion goes through
 * Builder, whose build copies the builder's fields into a new instance, and toBuilder goes the
 * other way for edits. Identity rests on the key when one is set, and otherwise on the name text,
 * the URI and both flags, never on the icon.
 */
package com.talrimex.telenormywallet;

import android.app.Person;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;
import androidx.annotation.RequiresApi;
import androidx.annotation.DoNotInline;

public class PersonCompat {

    /**
     * fromBundle, toBundle and PersistableBundleHelper all use these key strings, so renaming one
     * makes bundles written earlier read that field back as null or false.
     */
    public static final String NAME_KEY_FIELD = "name";

    public static final String ICON_KEY_FIELD = "icon";

    public static final String URI_KEY_FIELD = "uri";

    public static final String KEY_KEY_FIELD = "key";

    public static final String IS_BOT_KEY_FIELD = "isBot";

    public static final String IS_IMPORTANT_KEY_FIELD = "isImportant";

    @Nullable public CharSequence name;
    @Nullable public IconCompat icon;
    @Nullable public String uri;
    @Nullable public String key;
    public boolean isBot;
    public boolean isImportant;

    /**
     * Copies each builder field by reference, so reassigning a builder field after build leaves
     * this instance unchanged.
     */
    public PersonCompat(PersonCompat.Builder builder) {
        name = builder.name;
        icon = builder.icon;
        uri = builder.uri;
        key = builder.key;
        isBot = builder.isBot;
        isImportant = builder.isImportant;
    }

    /**
     * Callers must run on API 28 or later, and the platform Person type is touched only inside
     * PersonApi28Helper.
     */
    @RequiresApi(28)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @NonNull
    public static PersonCompat fromPerson(@NonNull Person person) {
        return PersonCompat.PersonApi28Helper.fromPerson(person);
    }

    @NonNull
    public static PersonCompat fromBundle(@NonNull Bundle bundle) {
        IconCompat icon;
        // A missing icon entry yields null here, so createFromBundle is only called with a real
        // nested bundle.
        Bundle iconBundle = bundle.getBundle(ICON_KEY_FIELD);
        if (iconBundle != null) {
            icon = IconCompat.createFromBundle(iconBundle);
        } else {
            icon = null;
        }
        // Absent keys read as null for the name, URI and key and as false for both flags, so an
        // empty Bundle builds a person with every field unset.
        return new PersonCompat.Builder()
                .setName(bundle.getCharSequence(NAME_KEY_FIELD))
                .setIcon(icon)
                .setUri(bundle.getString(URI_KEY_FIELD))
                .setKey(bundle.getString(KEY_KEY_FIELD))
                .setBot(bundle.getBoolean(IS_BOT_KEY_FIELD))
                .setImportant(bundle.getBoolean(IS_IMPORTANT_KEY_FIELD))
                .build();
    }

    @Nullable
    public IconCompat getIcon() {
        return icon;
    }

    @Nullable
    public String getKey() {
        return key;
    }

    @Nullable
    public CharSequence getName() {
        return name;
    }

    @Nullable
    public String getUri() {
        return uri;
    }

    public boolean isBot() {
        return isBot;
    }

    public boolean isImportant() {
        return isImportant;
    }

    @RequiresApi(28)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @NonNull
    public Person toPerson() {
        return PersonCompat.PersonApi28Helper.toPerson(this);
    }

    @NonNull
    public Builder toBuilder() {
        return new Builder(this);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putCharSequence(NAME_KEY_FIELD, name);
        IconCompat icon = this.icon;
        // A null icon is stored as a null entry under the icon key, which fromBundle reads back as
        // no icon.
        bundle.putBundle(ICON_KEY_FIELD, icon != null ? icon.toBundle() : null);
        bundle.putString(URI_KEY_FIELD, uri);
        bundle.putString(KEY_KEY_FIELD, key);
        bundle.putBoolean(IS_BOT_KEY_FIELD, isBot);
        bundle.putBoolean(IS_IMPORTANT_KEY_FIELD, isImportant);
        return bundle;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @RequiresApi(22)
    @NonNull
    public PersistableBundle toPersistableBundle() {
        // The icon is not written on this path, so a round trip through a PersistableBundle
        // returns a person without one.
        return PersonCompat.PersistableBundleHelper.toPersistableBundle(this);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @RequiresApi(22)
    @NonNull
    public static PersonCompat fromPersistableBundle(@NonNull PersistableBundle bundle) {
        return PersonCompat.PersistableBundleHelper.fromPersistableBundle(bundle);
    }

    @RequiresApi(22)
    public static class PersistableBundleHelper {
        @DoNotInline
        public static PersonCompat fromPersistableBundle(PersistableBundle bundle) {
            // The name comes back as a plain String, and missing booleans read as false.
            return new PersonCompat.Builder()
                    .setName(((BaseBundle) bundle).getString(PersonCompat.NAME_KEY_FIELD))
                    .setUri(((BaseBundle) bundle).getString(PersonCompat.URI_KEY_FIELD))
                    .setKey(((BaseBundle) bundle).getString(PersonCompat.KEY_KEY_FIELD))
                    .setBot(bundle.getBoolean(PersonCompat.IS_BOT_KEY_FIELD))
                    .setImportant(bundle.getBoolean(PersonCompat.IS_IMPORTANT_KEY_FIELD))
                    .build();
        }

        @DoNotInline
        public static PersistableBundle toPersistableBundle(PersonCompat person) {
            PersistableBundle bundle = new PersistableBundle();
            // The name is flattened with toString, so any styling spans on a Spanned name are
            // dropped, and a null name is stored as null.
            CharSequence charSequence = person.name;
            ((BaseBundle) bundle).putString(PersonCompat.NAME_KEY_FIELD, charSequence != null ? charSequence.toString() : null);
            ((BaseBundle) bundle).putString(PersonCompat.URI_KEY_FIELD, person.uri);
            ((BaseBundle) bundle).putString(PersonCompat.KEY_KEY_FIELD, person.key);
            bundle.putBoolean(PersonCompat.IS_BOT_KEY_FIELD, person.isBot);
            bundle.putBoolean(PersonCompat.IS_IMPORTANT_KEY_FIELD, person.isImportant);
            return bundle;
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @NonNull
    public String getLookupKey() {
        // Prefers the URI, then the prefixed name, then an empty string: URI "tel:5" gives
        // "tel:5", and a null URI with name "Support" gives "name:Support".
        if (this.uri != null) {
            return this.uri;
        } else if (this.name != null) {
            return "name:" + this.name;
        } else {
            return "";
        }
    }

    @Override
    public boolean equals(@Nullable Object o) {
        boolean equals = true;
        if (o == null) {
            return false;
        } else if (!(o instanceof PersonCompat)) {
            return false;
        } else {
            PersonCompat person = (PersonCompat) o;
            String key = this.getKey();
            String otherKey = person.getKey();
            // When either side has a key, only the keys are compared, so a keyed person never
            // equals an unkeyed one. When both keys are null, names are compared as strings
            // through Objects.toString, which ignores spans and turns a null name into the text
            // "null"; then the URI and both flags are compared, and the icon never takes part.
            if (key == null && otherKey == null) {
                String name = Objects.toString(this.getName());
                String otherName = Objects.toString(person.getName());
                equals = Objects.equals(name, otherName)
                        && Objects.equals(this.getUri(), person.getUri())
                        && Objects.equals(this.isBot(), person.isBot())
                        && Objects.equals(this.isImportant(), person.isImportant());
                return equals;
            } else {
                return Objects.equals(key, otherKey);
            }
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals: it uses the key's hash when a key exists, and otherwise a hash of the
        // same name text, URI and flags, so equal persons always hash alike.
        String key = this.getKey();
        if (key != null) {
            return key.hashCode();
        } else {
            Object name = Objects.toString(this.getName());
            String uri = this.getUri();
            boolean isBot = this.isBot();
            boolean isImportant = this.isImportant();
            return Objects.hash(name, uri, isBot, isImportant);
        }
    }

    @RequiresApi(28)
    public static class PersonApi28Helper {
        @DoNotInline
        public static PersonCompat fromPerson(Person person) {
            // Converts the platform Icon only when one is present, so a missing icon stays null
            // instead of being wrapped.
            PersonCompat.Builder builder = new PersonCompat.Builder()
                    .setName(person.getName())
                    .setIcon(person.getIcon() != null ? IconCompat.createFromIcon(person.getIcon()) : null)
                    .setUri(person.getUri())
                    .setKey(person.getKey())
                    .setBot(person.isBot())
                    .setImportant(person.isImportant());
            return builder.build();
        }

        @DoNotInline
        public static Person toPerson(PersonCompat person) {
            // Builds the platform Person field by field, turning the IconCompat back into a
            // platform Icon when one is set.
            Person.Builder builder = new Person.Builder()
                    .setName(person.getName())
                    .setIcon(person.getIcon() != null ? person.getIcon().toIcon() : null)
                    .setUri(person.getUri())
                    .setKey(person.getKey())
                    .setBot(person.isBot())
                    .setImportant(person.isImportant());
            return builder.build();
        }
    }

    /**
     * Fields start as null and false, so build on a fresh builder gives a person with nothing set.
     */
    public static class Builder {
        @Nullable public CharSequence name;
        @Nullable public IconCompat icon;
        @Nullable public String uri;
        @Nullable public String key;
        public boolean isBot;
        public boolean isImportant;

        public Builder() {
        }

        /**
         * Seeds the builder from an existing person for toBuilder, so a caller can change some
         * fields and build a new instance.
         */
        public Builder(PersonCompat person) {
            this.name = person.name;
            this.icon = person.icon;
            this.uri = person.uri;
            this.key = person.key;
            this.isBot = person.isBot;
            this.isImportant = person.isImportant;
        }

        /**
         * Set a Person's name
         */
        @NonNull
        public PersonCompat.Builder setName(@Nullable CharSequence name) {
            this.name = name;
            return this;
        }

        /**
         * Set a Person's icon
         */
        @NonNull
        public PersonCompat.Builder setIcon(@Nullable IconCompat icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Set a Person's URI
         */
        @NonNull
        public PersonCompat.Builder setUri(@Nullable String uri) {
            this.uri = uri;
            return this;
        }

        /**
         * Set a Person's key
         */
        @NonNull
        public PersonCompat.Builder setKey(@Nullable String key) {
            this.key = key;
            return this;
        }

        /**
         * Set whether a Person is a bot
         */
        @NonNull
        public PersonCompat.Builder setBot(boolean isBot) {
            this.isBot = isBot;
            return this;
        }

        /**
         * Set whether a Person is important
         */
        @NonNull
        public PersonCompat.Builder setImportant(boolean isImportant) {
            this.isImportant = isImportant;
            return this;
        }

        /**
         * Creates a new {@link PersonCompat} instance
         */
        @NonNull
        public PersonCompat build() {
            // The builder stays usable after build, and later setter calls do not alter persons
            // already built.
            return new PersonCompat(this);
        }
    }
}
