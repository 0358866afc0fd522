package com.talrimex.telenormywallet;

public class RegisterMsisdnResponse extends BaseCode {
  public RegisterMsisdnResponse(int result) {
    super(result);
  }

  @Override
  public String toString() {
    // Prints only the result code inherited from BaseCode.
    return "RegisterMsisdnResponse [mResult=" + this.code + "]";
  }
}
