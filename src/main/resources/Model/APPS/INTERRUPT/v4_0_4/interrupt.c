#include "interrupt.h"

void INTERRUPT_Init(const INTERRUPT_t *const handle)
{
#if INTERRUPT_SUBPRIORITY
  NVIC_SetPriority(handle->node, NVIC_EncodePriority(NVIC_GetPriorityGrouping(), handle->priority, handle->subpriority));
#else
  NVIC_SetPriority(handle->node, handle->priority);
#endif
  NVIC_EnableIRQ(handle->node);
}
