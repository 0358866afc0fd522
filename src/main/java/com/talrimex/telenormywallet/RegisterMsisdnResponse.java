package com.talrimex.telenormywallet;

public class RegisterMsisdnResponse extends BaseResponse {
  public RegisterMsisdnResponse(int result) {
    super(result);
  }

  @Override
  public String toString() {
    // Prints only the result code inherited from BaseResponse.
    return "RegisterMsisdnResponse [mResult=" + this.result + "]";
  }
}
