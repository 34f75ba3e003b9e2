// Stand-in for Forge's event bus, which can't be had here. register subscribes an object's @SubscribeEvent methods
// by their parameter type, addListener adds a listener, post calls the ones that fit. Forge reads a listener's event
// type off the lambda; this stand-in can't, so it hands each event to the listener and skips it when it does not fit.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.SubscribeEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventBus {

	private final List<Consumer<Object>> listeners = new ArrayList<>();

	public void register(Object target) {
		for (Method method : target.getClass().getMethods()) {
			if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
			Class<?> type = method.getParameterTypes()[0];
			listeners.add(event -> {
				if (!type.isInstance(event)) return;
				try {
					method.invoke(target, event);
				} catch (IllegalAccessException | InvocationTargetException e) {
					throw new RuntimeException(e);
				}
			});
		}
	}

	@SuppressWarnings("unchecked")
	public <T> void addListener(Consumer<T> listener) {
		listeners.add(event -> {
			try {
				((Consumer<Object>) listener).accept(event);
			} catch (ClassCastException notThisListenersEvent) {
				// the event is of another type
			}
		});
	}

	public void post(Object event) {
		listeners.forEach(listener -> listener.accept(event));
	}
}
