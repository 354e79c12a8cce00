/*
 * Binds MainActivity's four view fields by looking each id up in the source through the Finder,
 * and returns an Unbinder that later nulls the same fields. Each lookup pairs an id with a "field
 * '...'" description that the Finder uses when a required view is absent. One binding can be
 * unbound only once.
 */
package com.cynovel.certification;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * MainActivity 的控件绑定类
 *
 * @param <T> 绑定的目标类
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// 创建解绑对象
		InnerUnbinder<T> unbinder = createUnbinder(target);
		// 根据 view的id，目标类，source上下文（一般为activity），进行view控件的获取
		target.MainBottomView = finder.castView(finder.findRequiredView(source, R.id.Main_Bottom_View, "field 'MainBottomView'"), R.id.Main_Bottom_View, "field 'MainBottomView'");

		target.mainFramelayout = finder.castView(finder.findRequiredView(source, R.id.main_framelayout, "field 'mainFramelayout'"), R.id.main_framelayout, "field 'mainFramelayout'");

		target.mainSmartRefresh = finder.castView(finder.findRequiredView(source, R.id.main_SmartRefresh, "field 'mainSmartRefresh'"), R.id.main_SmartRefresh, "field 'mainSmartRefresh'");

		// mainSpinKit is declared as a plain View, so it is taken as found, without castView.
		target.mainSpinKit = finder.findRequiredView(source, R.id.spin_kit, "field 'mainSpinKit'");
		return unbinder;
	}

	/**
	 * 创建解绑对象
	 *
	 * @param target
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	/**
	 * 最终目标类内的reset，实现空供GC回收。
	 *
	 * @param <T>
	 */
	protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
		// 目标类的变量引用。
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// Because target is set to null after the first unbind, a second call fails here
			// instead of nulling the fields again.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.MainBottomView = null;
			target.mainFramelayout = null;
			target.mainSmartRefresh = null;
			target.mainSpinKit = null;
		}

	}
}
