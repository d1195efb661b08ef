package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidEventBus's EventBus: one process-wide bus. post(event, tag) calls, on the
 * main thread, every @Subscriber method of the registered objects whose tag is equal and whose
 * parameter type fits the event. Sticky events are also kept and handed to each later
 * registerSticky.
 */
public class EventBus {
	private static final EventBus DEFAULT = new EventBus();

	private final List<Object> subscribers = new ArrayList<>();
	private final List<Object> stickyEvents = new ArrayList<>();
	private final List<String> stickyTags = new ArrayList<>();
	/**
	 * The sticky events as callers see them; removing one here also drops its tag.
	 */
	private final List<Object> stickyView = new AbstractList<Object>() {
		@Override
		public Object get(int index) {
			return stickyEvents.get(index);
		}

		@Override
		public int size() {
			return stickyEvents.size();
		}

		@Override
		public Object remove(int index) {
			stickyTags.remove(index);
			return stickyEvents.remove(index);
		}
	};
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public static EventBus getDefault() {
		return DEFAULT;
	}

	public synchronized void register(Object subscriber) {
		if (!subscribers.contains(subscriber)) {
			subscribers.add(subscriber);
		}
	}

	/**
	 * Registers and at once delivers the stored sticky events, oldest first, to this subscriber.
	 */
	public void registerSticky(final Object subscriber) {
		register(subscriber);
		final List<Object> events;
		final List<String> tags;
		synchronized (this) {
			events = new ArrayList<>(stickyEvents);
			tags = new ArrayList<>(stickyTags);
		}
		onMain(() -> {
			for (int i = 0; i < events.size(); i++) {
				deliver(subscriber, events.get(i), tags.get(i));
			}
		});
	}

	public synchronized void unregister(Object subscriber) {
		subscribers.remove(subscriber);
	}

	public void post(final Object event, final String tag) {
		final List<Object> targets;
		synchronized (this) {
			targets = new ArrayList<>(subscribers);
		}
		onMain(() -> {
			for (Object subscriber : targets) {
				deliver(subscriber, event, tag);
			}
		});
	}

	public void postSticky(Object event, String tag) {
		synchronized (this) {
			stickyEvents.add(event);
			stickyTags.add(tag);
		}
		post(event, tag);
	}

	public List<Object> getStickyEvents() {
		return stickyView;
	}

	private void onMain(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			mainHandler.post(r);
		}
	}

	/**
	 * Calls the subscriber's matching methods unless it was unregistered meanwhile.
	 */
	private void deliver(Object subscriber, Object event, String tag) {
		synchronized (this) {
			if (!subscribers.contains(subscriber)) {
				return;
			}
		}
		for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
			for (Method method : c.getDeclaredMethods()) {
				Subscriber annotation = method.getAnnotation(Subscriber.class);
				if (annotation == null || !annotation.tag().equals(tag) || method.getParameterTypes().length != 1
						|| !method.getParameterTypes()[0].isInstance(event)) {
					continue;
				}
				method.setAccessible(true);
				try {
					method.invoke(subscriber, event);
				} catch (InvocationTargetException e) {
					if (e.getCause() instanceof RuntimeException) {
						throw (RuntimeException) e.getCause();
					}
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
