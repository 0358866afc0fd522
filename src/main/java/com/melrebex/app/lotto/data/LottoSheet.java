/*
 * Holds one sheet's numbers as the given list, with no copy; getNumbers returns that same list,
 * which must be serializable for the sheet to serialize.
 */
package com.melrebex.app.lotto.data;

import java.io.Serializable;
import java.util.List;

public class LottoSheet implements Serializable {

    private static final long serialVersionUID = 1L;

    public static LottoSheet create(List<Integer> numbers) {
        return new LottoSheet(numbers);
    }

    private final List<Integer> numbers;

    private LottoSheet(List<Integer> numbers) {
        this.numbers = numbers;
    }

    public List<Integer> getNumbers() {
        return numbers;
    }

}
