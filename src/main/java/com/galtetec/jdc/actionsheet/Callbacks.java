/*
 * Groups small single-method interfaces for callbacks, actions, suppliers and functions of one to
 * three arguments; the Throwing variants may throw checked exceptions. The sheet's row listeners
 * use ResultCallback with the row index.
 */
package com.galtetec.jdc.actionsheet;

/**
 * 回调接口
 *
 */
public class Callbacks {

	public interface ResultCallback<T1> {
		void accept(T1 arg1);

	}

	public interface ThrowingCallback<T1> {
		void accept(T1 arg1) throws Exception;

	}

	public interface BiCallback<T1, T2> {
		void accept(T1 arg1, T2 arg2);

	}

	public interface TriCallback<T1, T2, T3> {
		void accept(T1 arg1, T2 arg2, T3 arg3);

	}

	public interface Action {
		void run();
	}

	public interface ThrowingAction {
		void run() throws Exception;
	}

	public interface Supplier<Tresult> {
		Tresult get();

	}

	public interface Function<T1, Tresult> {
		Tresult apply(T1 arg1);

	}

	public interface BiFunction<T1, T2, Tresult> {
		Tresult apply(T1 arg1, T2 arg2);
	}
}
