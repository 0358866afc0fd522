/*
 * Chooses the main coroutine dispatcher once, when the class initializes. It loads every
 * MainDispatcherFactory through ServiceLoader, keeps the one with the highest load priority and
 * asks MainDispatchers to build a dispatcher from it. When no factory is found, when creation
 * returns null or when anything throws, the result of createMissingDispatcher is stored in MAIN
 * instead.
 */
package com.talrimex.telenormywallet;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import org.jetbrains.annotations.NotNull;

/* compiled from: MainDispatchers.kt */
@kotlin.jvm.internal.SourceDebugExtension({"SMAP\nMainDispatchers.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MainDispatchers.kt\nkotlinx/coroutines/internal/MainDispatcherLoader\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,134:1\n1963#2,14:135\n*S KotlinDebug\n*F\n+ 1 MainDispatchers.kt\nkotlinx/coroutines/internal/MainDispatcherLoader\n*L\n38#1:135,14\n*E\n"})
public final class MainDispatcherLoader {
    public static final boolean FAST_SERVICE_LOADER_ENABLED = false;

    @NotNull
    public static final MainDispatcherLoader INSTANCE = new MainDispatcherLoader();

    @kotlin.jvm.JvmField
    @NotNull
    public static final MainCoroutineDispatcher MAIN;


    static {
        kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);
        // Static initializers run in textual order, so INSTANCE is already set here. Placing this
        // block above INSTANCE's declaration would leave INSTANCE null at this call.
        MAIN = INSTANCE.createDispatcher();
    }

    public final MainCoroutineDispatcher createDispatcher() {
        MainCoroutineDispatcher dispatcher;
        try {
            // The lazy iterator is turned into a list because it is walked here for selection and
            // then handed whole to tryCreateDispatcher.
            List<MainDispatcherFactory> factories = SequencesKt.toList(SequencesKt.asSequence(
                    ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));

            // pick the factory with the highest load priority
            Iterator<MainDispatcherFactory> iterator = factories.iterator();
            MainDispatcherFactory candidate;
            if (!iterator.hasNext()) {
                candidate = null;
            } else {
                candidate = iterator.next();
                if (iterator.hasNext()) {
                    int maxPriority = candidate.getLoadPriority();
                    do {
                        MainDispatcherFactory next = iterator.next();
                        int priority = next.getLoadPriority();
                        // The strict comparison keeps the earliest factory on a tie: loaded
                        // priorities 0, 2, 2 select the second factory.
                        if (maxPriority < priority) {
                            candidate = next;
                            maxPriority = priority;
                        }
                    } while (iterator.hasNext());
                }
            }
            if (candidate != null) {
                dispatcher = MainDispatchers.tryCreateDispatcher(candidate, factories);
                if (dispatcher != null) {
                    return dispatcher;
                }
            }
            dispatcher = MainDispatchers.createMissingDispatcher(null, null);
        } catch (Throwable t) {
            dispatcher = MainDispatchers.createMissingDispatcher(t, null);
        }
        return dispatcher;
    }
}
