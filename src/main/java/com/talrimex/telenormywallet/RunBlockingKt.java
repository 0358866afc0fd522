package com.talrimex.telenormywallet;

public final class RunBlockingKt {
    @SinceVersion(version = "1.3")
    public static final void runBlocking(@NotNull UnaryFunction<? super CoroutineContinuation<? super KotlinUnit>, ? extends Object> block) throws InterruptedException {
        NullChecks.checkParameterNotNull(block, "block");
        BlockingCompletion completion = new BlockingCompletion();
        // The block must be started with this completion before awaiting, or await would never
        // return.
        CoroutineStarter.start(block, completion);
        completion.await();
    }
}
