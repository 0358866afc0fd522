/*
 * Names of message digest algorithms kept as string constants, plus getAllNames, which lists all
 * thirteen in the same order as the fields.
 */
package com.talrimex.telenormywallet;

public class HashAlgorithms {

   public static final String MD2_NAME = "MD2";
   public static final String MD5_NAME = "MD5";
   public static final String SHA1_NAME = "SHA-1";
   public static final String SHA224_NAME = "SHA-224";
   public static final String SHA256_NAME = "SHA-256";
   public static final String SHA384_NAME = "SHA-384";
   public static final String SHA512_NAME = "SHA-512";
   public static final String SHA512_224_NAME = "SHA-512/224";
   public static final String SHA512_256_NAME = "SHA-512/256";
   public static final String SHA3_224_NAME = "SHA3-224";
   public static final String SHA3_256_NAME = "SHA3-256";
   public static final String SHA3_384_NAME = "SHA3-384";
   public static final String SHA3_512_NAME = "SHA3-512";

   public static String[] getAllNames() {


       // Builds a new array on each call, so callers may change it freely. The literals repeat the
       // constant values, so adding or renaming a constant needs a matching change here.
       return new String[]{"MD2",

               "MD5",
               "SHA-1",
               "SHA-224",
               "SHA-256",
               "SHA-384",
               "SHA-512",
               "SHA-512/224",
               "SHA-512/256",
               "SHA3-224",
               "SHA3-256",
               "SHA3-384",
               "SHA3-512"};


   }
}
