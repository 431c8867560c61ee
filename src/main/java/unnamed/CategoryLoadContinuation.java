/*
 * Resumes ContentRepository.loadCategories after a suspension, carrying the resume result and
 * per-call fields between entries.
 */
package unnamed;

import com.dalretra.app.data.local.db.CategoryEntity;

import java.util.Iterator;

public final class CategoryLoadContinuation extends ContinuationBase
{
  public final ContentRepository owner;
  public int label;
  public Object result;
  public int resumeLabel;
  public CategoryEntity category;
  public Iterator rawVodItems;

  public CategoryLoadContinuation(final ContentRepository owner, final ContinuationBase completion)
  {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(final Object result)
  {
    this.result = result;
    // Sets the sign bit while keeping the lower label bits, then re-enters loadCategories with
    // this same object as its continuation.
    resumeLabel |= Integer.MIN_VALUE;
    return owner.loadCategories(0, this);
  }
}
