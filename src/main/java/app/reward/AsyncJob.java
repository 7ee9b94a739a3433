package app.reward;

public final class AsyncJob extends y91 {
   public final vj<vh1> deferred;

   /**
    * The deferred block is built with this job as both receiver and completion, so it resumes into
    * this job.
    */
   public AsyncJob(dk parentContext, y00<? super mk, ? super vj<? super vh1>, ? extends Object> block) {
      super(parentContext,  false);
      this.deferred = mh1.k(block, this,  this);
   }

   @Override
   public void W() {
      // Starts the stored deferred block only when the base class calls W, not at construction.
      CoroutineDelay.o(this.deferred, this);
   }
}
